/*
 * Serves a GET endpoint that issues a JWT for a throwaway user whose name and id are random UUIDs,
 * passing 180000L to the token generator. The token is saved in the HTTP session under
 * "temporalToken" and returned to the caller as JSON {"token": ...}.
 */
package com.bribevel.core.web.util;

import com.bribevel.core.exception.RelativeException;
import com.bribevel.core.util.main.Usuario;
import com.bribevel.core.util.web.security.JwtUtil;

import java.util.UUID;

import javax.json.Json;
import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("temporalTokenController")
@Consumes({"application/json"})
@Produces({"application/json"})
public class TokenTemporalRestController extends BaseRestController{

	
	// Construction loads the application properties through the base class and fails with
	// RelativeException if that load fails.
	public TokenTemporalRestController() throws RelativeException{
		super();
	}
	
	
	@GET
	@Path("/generateTemporalToken")
	public Response generateTemporalToken(){
		Usuario u = new Usuario();
		u.setNombre(UUID.randomUUID().toString());
		u.setId(UUID.randomUUID().toString());
		String myToken = JwtUtil.generateJWTComplex(u, 180000L);
		request.getSession().setAttribute("temporalToken", myToken);		
		JsonObject token = Json.createObjectBuilder().add("token",myToken).build();
		return Response.ok().entity(token).build();
	}
}
