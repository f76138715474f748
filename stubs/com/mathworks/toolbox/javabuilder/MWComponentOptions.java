/* Stand-in for the MATLAB Runtime's Java API: where a component's archive is read and unpacked. */
package com.mathworks.toolbox.javabuilder;

/**
 * Options for loading a component: the archive's source and the folder it is unpacked in.
 */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;

    private MWCtfSource fCtfSource;

    /**
     * @param extractLocation Where the archive is unpacked.
     * @param ctfSource Where the archive is read from, or null for none.
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
     * @param options Options to copy.
     */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    /**
     * @return Where the archive is unpacked.
     */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }

    /**
     * @return Where the archive is read from, or null.
     */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /**
     * @param ctfSource Where the archive is read from.
     */
    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }
}
