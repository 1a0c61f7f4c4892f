/*
 * Turns any WebApplicationException from the resources, such as NotFoundException,
 * BadRequestException or a 409 ClientErrorException, into a JSON object with one message field.
 */
package org.kie.processmigration.rest;

import java.util.Map;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Answers a refused request with its status and a short JSON message.
 */
@Provider
public class ErrorMapper implements ExceptionMapper<WebApplicationException> {

    @Override
    public Response toResponse(WebApplicationException exception) {
        // String.valueOf turns a null message into the text null, since Map.of refuses null
        // values.
        return Response.status(exception.getResponse().getStatus())
                .type(MediaType.APPLICATION_JSON)
                .entity(Map.of("message", String.valueOf(exception.getMessage())))
                .build();
    }
}
