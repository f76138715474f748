/* Stand-in for the MATLAB Runtime's Java API: the error of a failing runtime call. */
package com.mathworks.toolbox.javabuilder;

/**
 * Thrown when the runtime cannot load a component or run one of its functions.
 */
public class MWException extends Exception
{
    /**
     * @param message What went wrong.
     */
    public MWException(String message)
    {
        super(message);
    }
}
