/*
 * Turns any RelativeException that escapes a JAX-RS resource into a JSON error response,
 * registered with the runtime through @Provider. It logs the root cause, picks an HTTP status, and
 * builds a body with codError and msgError fields that the client reads instead of a stack trace.
 */
package com.bribevel.core.web.util;

import com.bribevel.core.exception.RelativeException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.json.Json;
import javax.json.JsonObject;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * Excepciones que ocurren en algun controller se transfoman a json
 * generales
 *
 */
@Provider
public class ExceptionHttpStatusResolver implements ExceptionMapper<RelativeException> {
    private static final String MEDIA_TYPE = MediaType.APPLICATION_JSON;

    @Override
    public Response toResponse(RelativeException exception) {
        String mensaje = "ERROR: ";
        List<String> messages = new ArrayList<String>();
		Logger.getLogger(this.getClass().getName()).log(Level.FINE,"====>>>ExceptionHttpStatusResolver ENTRA CON BAD_REQUEST base error   " + ExceptionUtils.getRootCauseMessage(exception));     
        Status httpStatus;  
        // Because the parameter is typed RelativeException, this branch is taken for any non-null
        // exception, giving 400 Bad Request with the exception's mensaje as the error code.
        if(exception instanceof RelativeException) {
        	httpStatus = Status.BAD_REQUEST;
        	mensaje = mensaje + exception.getDetalle() + " " + ExceptionUtils.getRootCauseMessage(exception);    	
        	messages.add(exception.getMensaje());
        	messages.add(exception.getDetalle().replace(":", " "));
        }else{
        	httpStatus = Status.INTERNAL_SERVER_ERROR;
        	mensaje = mensaje + exception.getMessage() + "  " + exception.getDetalle();  
        	messages.add("006");
        	messages.add(ExceptionUtils.getRootCauseMessage(exception) + "  " + exception.getDetalle());
        }

        // Every colon in msgError becomes a space, so prefix "ERROR: " with detalle "x:y" gives
        // "ERROR  x y " followed by the root cause message with its colons replaced as well.
        JsonObject jsonMsg = Json.createObjectBuilder()
                        .add("codError",messages.get(0))
                        .add("msgError", mensaje.replace(":", " "))
                        .build();

        // serverError() starts a 500 response, but status(httpStatus) then overrides it with the
        // status chosen above.
        return Response
                        .serverError()
                        .status(httpStatus)
                        .type(MEDIA_TYPE)
                        .entity(jsonMsg)
                        .build();
    }
}
