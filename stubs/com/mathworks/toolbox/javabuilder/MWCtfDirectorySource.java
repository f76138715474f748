/* Stand-in for the MATLAB Runtime's Java API: reads an archive from a component folder. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a component's archive from a folder.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    /**
     * @param path Folder that holds the archive.
     */
    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    /** {@inheritDoc} */
    public InputStream open(String componentName) throws IOException
    {
        return new FileInputStream(new File(fPath, componentName + ".ctf"));
    }
}
