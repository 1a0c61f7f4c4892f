/*
 * REST endpoints under /plans that list, read, create, replace and delete Plan entities; every
 * lookup of a single id goes through get, whose NotFoundException ErrorMapper answers as 404.
 */
package org.kie.processmigration.rest;

import java.util.List;

import javax.transaction.Transactional;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.kie.processmigration.model.Plan;

@Path("/plans")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class PlanResource {

    @GET
    public List<Plan> findAll() {
        return Plan.listAll();
    }

    @GET
    @Path("/{id}")
    public Plan get(@PathParam("id") Long id) {
        Plan plan = Plan.findById(id);
        if (plan == null) {
            throw new NotFoundException("Plan not found: " + id);
        }
        return plan;
    }

    @POST
    @Transactional
    public Response create(Plan plan) {
        plan.setId(null); // a new plan gets its own id, also when the body is a plan read back from this service
        // Persisting fills in the generated id, which the 201 body then carries.
        plan.persist();
        return Response.status(Response.Status.CREATED).entity(plan).build();
    }

    @PUT
    @Path("/{id}")
    @Transactional
    public Plan update(@PathParam("id") Long id, Plan plan) {
        // Loads the managed plan, or fails with 404, then copies the body onto it; the change is
        // written when the transaction commits, and the id from the path is kept.
        return get(id).copy(plan);
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public Plan delete(@PathParam("id") Long id) {
        Plan plan = get(id);
        plan.delete();
        return plan;
    }
}
