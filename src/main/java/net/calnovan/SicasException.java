/*
 * Checked exception whose no-argument form carries the fixed message Error_Funcionamiento.
 */
package net.calnovan;

public class SicasException extends Exception {
	public SicasException() {
		super("Error_Funcionamiento");
	}
	public SicasException(String mensaje) {
		super(mensaje);
	}
	public SicasException(String message, Throwable cause) {
		super(message, cause);
	}
}
