package com.bribevel.core.web.util;

import com.bribevel.core.exception.RelativeException;
import com.bribevel.core.util.main.ManagePropertiesFile;
import com.bribevel.core.util.main.Usuario;
import com.bribevel.core.util.web.security.JwtUtil;

import java.io.File;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Application;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BaseRestController extends Application {
	
	private static final Log log = LogFactory.getLog(BaseRestController.class);

	/**
	 * Injected per request, so every helper below reads the session of the current call.
	 */
	@Context
	protected HttpServletRequest request;	
	
	/**Permite acceso a las propiedades de la aplicacion
	 */
	protected Properties props;
	
	/**
	 * Properties load only when app-config.xml exists in the JBoss config directory; otherwise
	 * props stays null. Any failure while loading becomes RelativeException "005".
	 */
	public BaseRestController() throws RelativeException {
			try {
				// CARGO PROPIEDADES GENERALES DE LA APLICACION

				if (new File(System.getProperty("jboss.server.config.dir") + 
						File.separator + "app-config.xml").exists()) {
					log.debug("==========>>>ACHIVO DE PROPIEDADES ENCONTRADO");
					this.props = ManagePropertiesFile.loadProperties("app-config.xml",
							System.getProperty("jboss.server.config.dir"));
				}

			} catch (Exception e) {
				throw new RelativeException("005", "ERROR EN LA CARGA DEL ARCHIVO DE PROPIEDADES GENERAL DE LA APLICACION");
			}
	}	

	
	/**
	 * Metodo que garantiza que un usuario se ha logueado correctamente en
	 * session
	 * 
	 * @throws RelativeException
	 */
	protected void verifyLogin() throws RelativeException {
		log.debug("==========>>>ingresa a validar if logged in");
		log.debug("==========>>>usuario en session" + request.getSession().getAttribute("user"));
		// getSession() creates a session when none exists, so a first request gets a fresh, empty
		// session here and is rejected.
		if (request.getSession().getAttribute("user") == null) {
			throw new RelativeException("005", "NO EXISTE USUARIO LOGEADO CONSULTE A SU ADMINISTRADOR");
		}
	}
	
	/**
	 * Valida si un usuario esta logeado en la aplicación con un JWT
	 * el JWT es un token encryptado con datos del usuario
	 * @return
	 * @throws RelativeException 
	 */
	protected Usuario verifyToken() throws RelativeException {
		Usuario usuario = null;
		try {
			log.debug("==========>>>ingresa a validar if logged in by token con header");			
			log.debug("==========>>>ingresa a validar if logged in by token");			
			// Strips as many leading characters as "Authorization" has (13), then trims. A missing
			// header becomes the text "null", which is shorter, so substring throws and the
			// generic catch reports it.
			String token = String.valueOf(request.getHeader(HttpHeaders.AUTHORIZATION)).
					substring(HttpHeaders.AUTHORIZATION.length()).trim();
			log.debug("#### TOKEN EXTRAIDO");			
			log.debug("==========>>>desencripto usuario");	
			usuario = JwtUtil.parseJWTComplex(token);
			log.debug("==========>>>comparo usuario token: " + usuario.getId() + " contra usuario en session " + request.getSession().getAttribute("user"));
			// The token's trimmed id must match the session "user" text, ignoring case.
			if(!usuario.getId().trim().equalsIgnoreCase(String.valueOf(request.getSession().getAttribute("user")))) {
				throw new RelativeException("005", "ERROR EN LOGIN, EL USUARIO ENVIADO EN EL TOKEN NO CORRESPONDE AL USUARIO EN SESSION");
			}
			
		}catch(RelativeException e) {
			throw new RelativeException("005", "ERROR SegSucreException EN LA VALACION DEL TOKEN, NO EXISTE REGISTRO DE LOGIN DE USUARIO, VAYA A LA PAGINA DE LOGIN. ERROR GENERADO " + e.getMessage());			
		}catch(Exception e) {
			throw new RelativeException("005", "ERROR Exception EN LA VALACION DEL TOKEN, NO EXISTE REGISTRO DE LOGIN DE USUARIO, VAYA A LA PAGINA DE LOGIN. ERROR GENERADO " + e.getMessage());			
		}
		
		return usuario;
	}


	/**
	 * Obtiene el usuario logueado en session
	 * 
	 * @return
	 */
	protected String getLoggedUser() {
		// Returns the text "null", never null, when no user is stored; getLoggedRol behaves the
		// same.
		return String.valueOf(request.getSession().getAttribute("user"));
	}    

	/**
	 * Guarda el usuario del session
	 */
	protected void setLoggedUser(String user) {
		 request.getSession().setAttribute("user", user);
	}

	/**
	 * Obtiene el rol del usuario logueado en session
	 * 
	 * @return
	 */
	protected String getLoggedRol() {
		return String.valueOf(request.getSession().getAttribute("rol"));
	}    
	
	protected void printSessionId() {
		log.debug("===>>session id " + request.getSession().getId());
	}	
	
}
