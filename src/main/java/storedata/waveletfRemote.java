package storedata;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote form of waveletf, offering only process(Object...) and dispose. Each method declares
 * RemoteException in place of MWException, so it can be called through Java RMI. dispose should be
 * called once the component is no longer needed.
 */
public interface waveletfRemote extends Poolable
{
    /**
     * Provides the standard interface for calling the <code>process</code>
     * MATLAB function with no return values.
     *
     * Java types translate to MATLAB types as follows: boolean -> logical
     * scalar, float -> single scalar, double -> double scalar, byte -> int8
     * scalar, short -> int16 scalar, int -> int32 scalar, long -> int64 scalar,
     * char -> char scalar, java.lang.String -> char array, any Java object
     * extending Number -> MATLAB scalar of most closely matching type. In
     * general, arrays are passed using the MWArrayJava factory classes.
     *
     * Java types translate to MATLAB types as follows: boolean -> logical
     * array, float -> single array, double -> double array, byte -> int8
     * array, short -> int16 array, int -> int32 array, long -> int64 array,
     * char -> char array, java.lang.String -> char array. In general, arrays
     * are passed using the MWArrayJava factory classes.
     *
     * @param rhs Array containing inputs. Number of inputs (nargin) is
     *            determined by allocated size of this array. Input arguments
     *            may be passed as Object form of Java data types, or as Java
     *            primitives. Indexing starts at 0.
     * @return An Array of length 0 containing outputs. Outputs are returned as
     *         Object form of Java data types. Indexing starts at 0.
     */
    public Object[] process(Object... rhs) throws RemoteException;
    
    /**
     * Call when component will no longer be used
     */
    public void dispose() throws RemoteException;
}
