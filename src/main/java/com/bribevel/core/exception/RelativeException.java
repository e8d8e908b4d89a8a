package com.bribevel.core.exception;

/**
 * Excepcion general de la aplicacion: mensaje lleva el codigo de error (ej. "005")
 * y detalle la descripcion del error
 */
public class RelativeException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String mensaje;

	private final String detalle;

	public RelativeException(String mensaje, String detalle) {
		// The detail, not the code, becomes the Throwable message, so getMessage() returns the
		// description.
		super(detalle);
		this.mensaje = mensaje;
		this.detalle = detalle;
	}

	public String getMensaje() {
		return mensaje;
	}

	public String getDetalle() {
		return detalle;
	}
}
