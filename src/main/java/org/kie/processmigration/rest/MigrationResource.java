/*
 * JSON REST endpoints under /migrations that pass each request to MigrationService: list all,
 * fetch one, fetch its reports, submit a definition and cancel by id. Submission and cancellation
 * declare Quartz's SchedulerException, which propagates out of the resource.
 */
package org.kie.processmigration.rest;

import java.util.List;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.kie.processmigration.model.Execution.ExecutionType;
import org.kie.processmigration.model.Migration;
import org.kie.processmigration.model.MigrationDefinition;
import org.kie.processmigration.model.MigrationReport;
import org.kie.processmigration.service.MigrationService;
import org.quartz.SchedulerException;

@Path("/migrations")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class MigrationResource {

    @Inject
    MigrationService migrationService;

    @GET
    public List<Migration> findAll() {
        return migrationService.findAll();
    }

    @GET
    @Path("/{id}")
    public Migration get(@PathParam("id") Long id) {
        return migrationService.get(id);
    }

    @GET
    @Path("/{id}/results")
    public List<MigrationReport> getResults(@PathParam("id") Long id) {
        return migrationService.getResults(id);
    }

    @POST
    public Response submit(MigrationDefinition definition) throws SchedulerException {
        Migration migration = migrationService.submit(definition);
        // ASYNC requests answer 202 Accepted and all others 201 Created, each with the migration
        // as the body. A definition without execution settings counts as not ASYNC.
        boolean async = definition.getExecution() != null && ExecutionType.ASYNC.equals(definition.getExecution().getType());
        return Response.status(async ? Response.Status.ACCEPTED : Response.Status.CREATED).entity(migration).build();
    }

    @DELETE
    @Path("/{id}")
    public Migration cancel(@PathParam("id") Long id) throws SchedulerException {
        return migrationService.cancel(id);
    }
}
