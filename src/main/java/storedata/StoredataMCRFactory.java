/*
 * Creates MATLAB Runtime instances for the storedata component by passing its name and id to
 * MWMCR.newInstance. Callers either give their own options or take the static defaults, which
 * extract the archive to the cache and read it through this class's class loader. Options that
 * arrive without an archive source receive the default source before the runtime is created.
 */
package storedata;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class StoredataMCRFactory
{    
    /** Component's uuid */
    private static final String sComponentId = "storedata_FD27D67DF245FDA2E4A13B4076D5F897";
            
    /** Component name */
    private static final String sComponentName = "storedata";
    
    /** Pointer to default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(StoredataMCRFactory.class)
        );
    
    private StoredataMCRFactory()
    {
        // Never called.
    }
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // If the archive source is missing, it is set on a new options object built from the
        // caller's, so setCtfSource is never called on the caller's own instance.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            StoredataMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[] { 8,3,0 }
        );
    }
    
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
