package storedata;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Java wrapper for the MATLAB function process. Each instance holds its own MWMCR. Every live
 * instance stays in sInstances from construction until dispose, so disposeAllInstances can reach
 * it.
 */
public class waveletf extends MWComponentInstance<waveletf>
{
    /**
     * Tracks all live instances of this class so that disposeAllInstances
     * can free them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /** Signature of the <code>process</code> MATLAB function */
    private static final MWFunctionSignature sProcessSignature =
        new MWFunctionSignature(/* max outputs = */ 0,
                                /* has varargout = */ false,
                                /* function name = */ "process",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    
    /**
     * Internal constructor called by the MCRFactory.
     *
     * @param mcr The MCR used for all data marshalling for this instance
     */
    private waveletf(MWMCR mcr) throws MWException
    {
        // The instance is registered only after super(mcr) returns. If that call throws, the set
        // never holds a half-built object.
        super(mcr);
        // add this to the set of instances.
        synchronized(waveletf.class) {
            // Every access to sInstances holds the waveletf.class lock, because HashSet is not
            // thread-safe.
            sInstances.add(this);
        }
    }
    
    /**
     * Constructs a new instance of the <code>waveletf</code> class.
     */
    public waveletf() throws MWException
    { 
        // Each instance built this way starts its own runtime with the default component options.
        this(StoredataMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves both as the CTF extraction location and as the directory the CTF is
        // read from.
        return new MWComponentOptions(
            new MWCtfExtractLocation(path), 
            new MWCtfDirectorySource(path)
            );
    }
    
    /**
     * @param pathToComponent Path to component directory.
     */
    public waveletf(String pathToComponent) throws MWException
    { 
        this(StoredataMCRFactory.newInstance(
            getPathToComponentOptions(pathToComponent)));
    }
    
    /**
     * @param componentOptions Component options.
     */
    public waveletf(MWComponentOptions componentOptions) throws MWException
    { 
        // Options without a CTF source get the default class-loader source in the factory. Null
        // options throw there.
        this(StoredataMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        try {
            // The finally block removes the instance even if the native dispose throws, so
            // disposeAllInstances never calls it a second time.
            super.dispose();
        } finally {
            synchronized(waveletf.class) {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Runs the <code>process</code> function as a program on a new MATLAB
     * Runtime instance.
     *
     * @param args Arguments to pass to the MATLAB Runtime
     */
    public static void main(String[] args)
    {
        // Every Throwable is printed and swallowed, so a failure does not reach the caller. If
        // runMain throws, mcr.dispose is skipped.
        try {
            MWMCR mcr = StoredataMCRFactory.newInstance();
            mcr.runMain( sProcessSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Frees all native resources associated with all instances of this class.
     */
    public static void disposeAllInstances()
    {
        // The lock is held for the whole loop. Each dispose re-takes the same lock, which is
        // reentrant. If one dispose throws, the later instances are not disposed and clear is not
        // reached.
        synchronized(waveletf.class) {
            // dispose() removes from sInstances, so iterate over a copy
            for (Disposable i : new ArrayList<Disposable>(sInstances)) {
                i.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>process</code> MATLAB
     * function where the lhs arguments are a List of Objects containing the
     * Object form of the return values, and the rhs arguments are a List of
     * Objects containing the Object form of the argument values.
     *
     * @param lhs List in which to return outputs. Number of outputs (nargout)
     *            is determined by allocated size of this List. Outputs are
     *            returned as Object form of Java data types. Indexing starts
     *            at 0.
     *
     * @param rhs List containing inputs. Number of inputs (nargin) is
     *            determined by allocated size of this List. Input arguments
     *            may be passed as Object form of Java data types, or as Java
     *            primitives. Indexing starts at 0.
     */
    public void process(List lhs, List rhs) throws MWException
    {
        // The list sizes set nargout and nargin. The signature allows at most 0 outputs and 2
        // inputs.
        fMCR.invoke(lhs, rhs, sProcessSignature);
    }
    
    /**
     * Provides the interface for calling the <code>process</code> MATLAB
     * function where the lhs arguments are an array of Objects containing the
     * Object form of the return values, and the rhs arguments are an array of
     * Objects containing the Object form of the argument values.
     *
     * @param lhs Array in which to return outputs. Number of outputs (nargout)
     *            is determined by allocated size of this array. Outputs are
     *            returned as Object form of Java data types. Indexing starts
     *            at 0.
     *
     * @param rhs Array containing inputs. Number of inputs (nargin) is
     *            determined by allocated size of this array. Input arguments
     *            may be passed as Object form of Java data types, or as Java
     *            primitives. Indexing starts at 0.
     */
    public void process(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns fixed-size lists backed by the arrays, so outputs written through
        // the list land in lhs.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sProcessSignature);
    }
    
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
    public Object[] process(Object... rhs) throws MWException
    {
        // process declares no outputs, so the result array always has length 0.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sProcessSignature),
                    sProcessSignature);
        return lhs;
    }
}
