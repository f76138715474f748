/* Stand-in for the MATLAB Runtime's Java API: where a component's archive is read from. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * A source of component archives, each named after its component with the ending .ctf.
 */
public interface MWCtfSource
{
    /**
     * @param componentName Name of the component.
     * @return The archive of that component, open for reading.
     */
    InputStream open(String componentName) throws IOException;
}
