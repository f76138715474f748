/* Stand-in for the MATLAB Runtime's Java API: the remote type that components' remote forms extend. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * A component form that can be called through Java RMI.
 */
public interface Poolable extends Remote
{
}
