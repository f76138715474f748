/* Stand-in for the MATLAB Runtime's Java API: the base of a component class, holding its runtime. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component class: each instance holds one runtime.
 *
 * @param <T> The component class.
 */
public class MWComponentInstance<T> implements Disposable
{
    /** The runtime that runs this instance's functions. */
    protected final MWMCR fMCR;

    /**
     * @param mcr The runtime of this instance.
     */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /**
     * Disposes this instance's runtime.
     */
    public void dispose()
    {
        fMCR.dispose();
    }
}
