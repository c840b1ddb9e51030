package br.org.bratelix.websupport.exception;

/**
 * Unchecked business-rule failure, whose message is meant for the user.
 */
public class NegocioException extends RuntimeException
{

    /**
     * The message is passed on unchanged, so it should read as a sentence for the user.
     */
    public NegocioException(String msg) {
        super(msg);
    }
}
