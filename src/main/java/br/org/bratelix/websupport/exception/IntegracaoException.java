package br.org.bratelix.websupport.exception;

/**
 * Unchecked, so it can pass through service and controller layers without throws clauses.
 */
public class IntegracaoException extends RuntimeException
{

    /**
     * Constructs a <code>IntegracaoException</code> with a
     * default detail message.
     *
     */
    public IntegracaoException() {
        // Fallback message used when no detail is given.
        super("Um erro no processamento.");
    }

    /**
     * Constructs a <code>IntegracaoException</code> with the
     * specified detail message.
     *
     * @param msg the detail message
     */

    public IntegracaoException(String msg) {
        super(msg);
    }

    /**
     * Constructs a <code>IntegracaoException</code> with the
     * specified cause.
     *
     * @param t the Throwable cause
     */

    public IntegracaoException(Throwable t) {
        // The message comes from the cause's toString when only a cause is given.
        super(t);
    }

    /**
     * Constructs a <code>IntegracaoException</code> with the
     * specified detail message.
     *
     * @param msg the detail message
     * @param t the Throwable cause
     */

    public IntegracaoException(String msg, Throwable t) {
        super(msg, t);
    }
}
