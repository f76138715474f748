/* Stand-in for the MATLAB Runtime's Java API: the name and argument counts of a MATLAB function. */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The name of a MATLAB function and how many inputs and outputs it takes.
 */
public class MWFunctionSignature
{
    final int fMaxOutputs;

    final boolean fHasVarargout;

    final String fName;

    final int fMaxInputs;

    final boolean fHasVarargin;

    /**
     * @param maxOutputs Most outputs, varargout aside.
     * @param hasVarargout Whether it takes any number of outputs more.
     * @param name Name of the function.
     * @param maxInputs Most inputs, varargin aside.
     * @param hasVarargin Whether it takes any number of inputs more.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fHasVarargout = hasVarargout;
        fName = name;
        fMaxInputs = maxInputs;
        fHasVarargin = hasVarargin;
    }
}
