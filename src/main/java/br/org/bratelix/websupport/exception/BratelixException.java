package br.org.bratelix.websupport.exception;

/**
 * Unchecked general application exception; callers need not declare or catch it.
 */
public class BratelixException extends RuntimeException
{

    /**
     * Constructs a <code>BratelixException</code> with a
     * default detail message.
     *
     */
    public BratelixException() {
        // Same default text as IntegracaoException, so the message alone does not tell the two
        // apart.
        super("Um erro no processamento.");
    }

    /**
     * Constructs a <code>BratelixException</code> with the
     * specified detail message.
     *
     * @param msg the detail message
     */

    public BratelixException(String msg) {
        super(msg);
    }

    /**
     * Constructs a <code>BratelixException</code> with the
     * specified cause.
     *
     * @param t the Throwable cause
     */

    public BratelixException(Throwable t) {
        // The message is taken from the cause's toString.
        super(t);
    }

    /**
     * Constructs a <code>BratelixException</code> with the
     * specified detail message.
     *
     * @param msg the detail message
     * @param t the Throwable cause
     */

    public BratelixException(String msg, Throwable t) {
        super(msg, t);
    }
}
