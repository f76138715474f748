/* Stand-in for the MATLAB Runtime's Java API: reads an archive beside a class on the class path. */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a component's archive as a resource beside a class, through that class's class loader.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class fClass;

    /**
     * @param c Class beside which the archive lies.
     */
    public MWCtfClassLoaderSource(Class c)
    {
        fClass = c;
    }

    /** {@inheritDoc} */
    public InputStream open(String componentName) throws IOException
    {
        String name = componentName + ".ctf";
        InputStream in = fClass.getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name + " beside " + fClass.getName());
        }
        return in;
    }
}
