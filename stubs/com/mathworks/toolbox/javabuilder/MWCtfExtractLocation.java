/* Stand-in for the MATLAB Runtime's Java API: the folder a component's archive is unpacked in. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * Where the runtime unpacks a component's archive.
 */
public class MWCtfExtractLocation
{
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(
        new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fPath;

    /**
     * @param path Folder to unpack in.
     */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /**
     * @return The folder to unpack in.
     */
    public String getPath()
    {
        return fPath;
    }
}
