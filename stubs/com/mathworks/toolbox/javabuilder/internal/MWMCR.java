/*
 * Stand-in for the MATLAB Runtime's Java API: one runtime instance. It unpacks a component's
 * archive and runs the component's MATLAB functions through GNU Octave (octave-cli).
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * One runtime instance of a component: the folder its archive was unpacked in, where its MATLAB
 * functions are found.
 */
public class MWMCR
{
    private final File fFolder;

    private volatile boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /**
     * Unpacks the component's archive, read from the options' source, into a folder of this
     * component under the options' extract location.
     *
     * @param options Where the archive is read from and unpacked.
     * @param c The component's factory class.
     * @param componentName Name of the component, and of its archive.
     * @param componentId Unique id of the component, naming its folder.
     * @param version Version of the component.
     * @return A runtime that runs the component's functions.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class c, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        MWCtfSource source = options.getCtfSource();
        if (source == null) {
            throw new MWException("No CTF source for component " + componentName);
        }
        File folder = new File(options.getExtractLocation().getPath(), componentId);
        try (ZipInputStream zip = new ZipInputStream(source.open(componentName))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                File f = new File(folder, e.getName());
                if (e.isDirectory()) {
                    f.mkdirs();
                } else {
                    f.getParentFile().mkdirs();
                    Files.copy(zip, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot load the CTF of component " + componentName + ": " + e);
        }
        return new MWMCR(folder);
    }

    /**
     * @param rhs The inputs of a call.
     * @param signature The function called.
     * @return The inputs as a list.
     */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Runs a function in Octave, with the unpacked folder on its path, in the caller's folder.
     *
     * @param lhs Outputs asked for; its size is nargout.
     * @param rhs Inputs; its size is nargin.
     * @param signature The function called.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime is disposed; cannot run " + signature.fName);
        }
        if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin) {
            throw new MWException("Too many inputs to " + signature.fName + ": " + rhs.size());
        }
        if (lhs.size() > signature.fMaxOutputs && !signature.fHasVarargout) {
            throw new MWException("Too many outputs from " + signature.fName + ": " + lhs.size());
        }
        List<String> args = new ArrayList<String>();
        for (Object o : rhs) {
            args.add(toMatlab(o));
        }
        String code = "addpath(" + toMatlab(fFolder.getPath()) + "); " + signature.fName + "("
            + String.join(", ", args) + ");";
        int exit;
        try {
            exit = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--eval", code)
                .inheritIO().start().waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run " + signature.fName + " in Octave: " + e);
        }
        if (exit != 0) {
            throw new MWException("Error in " + signature.fName + " (Octave exit " + exit + ")");
        }
    }

    /**
     * Runs a function as a program, each argument a char array.
     *
     * @param signature The function run.
     * @param args Its arguments.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList(args), signature);
    }

    /**
     * Frees this runtime: it runs nothing more.
     */
    public void dispose()
    {
        fDisposed = true;
    }

    /** Writes a Java value as a MATLAB expression of the matching type. */
    private static String toMatlab(Object o) throws MWException
    {
        if (o == null) {
            return "[]";
        } else if (o instanceof String || o instanceof Character || o instanceof char[]) {
            String s = o instanceof char[] ? new String((char[]) o) : o.toString();
            return "'" + s.replace("'", "''") + "'";
        } else if (o.getClass().isArray()) {
            String sep = o.getClass().getComponentType().isArray() ? "; " : ", ";
            List<String> items = new ArrayList<String>();
            for (int i = 0; i < Array.getLength(o); i++) {
                items.add(toMatlab(Array.get(o, i)));
            }
            return "[" + String.join(sep, items) + "]";
        } else if (o instanceof Boolean) {
            return o.toString();
        } else if (o instanceof Number) {
            String v = o.toString().replace("Infinity", "Inf");
            if (o instanceof Float) {
                return "single(" + v + ")";
            } else if (o instanceof Byte) {
                return "int8(" + v + ")";
            } else if (o instanceof Short) {
                return "int16(" + v + ")";
            } else if (o instanceof Integer) {
                return "int32(" + v + ")";
            } else if (o instanceof Long) {
                return "int64(" + v + ")";
            }
            return "double(" + v + ")";
        }
        throw new MWException("No MATLAB type for " + o.getClass().getName());
    }
}
