/*
 * Tests the waveletf component's process, main, dispose and disposeAllInstances, and its RMI form.
 * Each test passes a file path as the last argument, then reads that file back and checks that it
 * contains the expected text. A fresh temporary folder per test keeps the tests' outputs and
 * component folders apart.
 */
package storedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of the component, through waveletf and the runtime stand-in on Octave.
 */
public class waveletfTest
{
    @TempDir
    Path fDir;

    private String file()
    {
        return fDir.resolve("out.txt").toString();
    }

    private String stored() throws Exception
    {
        // Reads out.txt with the platform's default charset, so the checks assume ASCII output.
        return new String(Files.readAllBytes(fDir.resolve("out.txt")));
    }

    @Test
    public void mainRunsProcess() throws Exception
    {
        waveletf.main(new String[] {"hello", file()});
        assertTrue(stored().contains("\nhello\n"));
    }

    @Test
    public void defaultComponentStoresNumbers() throws Exception
    {
        waveletf w = new waveletf();
        // An empty result means no outputs were returned.
        assertEquals(0, w.process(new double[] {1.5, 2, 3}, file()).length);
        assertTrue(stored().contains(" 1.5 2 3\n"));
        w.dispose();
    }

    @Test
    public void componentFolder() throws Exception
    {
        // Construction is expected to fail while the folder still lacks storedata.ctf.
        assertThrows(MWException.class, () -> new waveletf(fDir.toString()));
        try (InputStream in = StoredataMCRFactory.class.getResourceAsStream("storedata.ctf")) {
            Files.copy(in, fDir.resolve("storedata.ctf"));
        }
        waveletf w = new waveletf(fDir.toString());
        w.process("abc", file());
        assertTrue(stored().contains("\nabc\n"));
        w.dispose();
    }

    @Test
    public void optionsWithoutSourceGetDefault() throws Exception
    {
        MWComponentOptions options = new MWComponentOptions(
            new MWCtfExtractLocation(fDir.resolve("x").toString()), null);
        waveletf w = new waveletf(options);
        // After construction, the caller's options object still has no source, even though the
        // component loads and runs.
        assertNull(options.getCtfSource());
        w.process(7, file());
        assertTrue(stored().contains("int32 scalar\n7\n"));
        w.dispose();
    }

    @Test
    public void listAndArrayFormsAndSignatureCheck() throws Exception
    {
        waveletf w = new waveletf();
        w.process(new ArrayList<Object>(), Arrays.asList(new int[][] {{1, 2}, {3, 4}}, file()));
        // The int[][] goes to Octave as [[int32(1), int32(2)]; [int32(3), int32(4)]], a 2x2
        // matrix. Octave lists it column by column, giving 1, 3, 2, 4.
        assertTrue(stored().contains("int32 matrix\n# ndims: 2\n 2 2\n 1\n 3\n 2\n 4\n"));
        w.process(new Object[0], new Object[] {true, file()});
        assertTrue(stored().contains("bool\n1\n"));
        // These three calls are expected to be rejected: three inputs, a one-element output list,
        // and a single input.
        assertThrows(MWException.class, () -> w.process(1, 2, 3));
        assertThrows(MWException.class,
            () -> w.process(Collections.nCopies(1, null), Arrays.asList(1, file())));
        assertThrows(MWException.class, () -> w.process("only one"));
        w.dispose();
    }

    @Test
    public void disposeStopsCalls() throws Exception
    {
        waveletf a = new waveletf();
        a.dispose();
        assertThrows(MWException.class, () -> a.process(1, file()));
        waveletf b = new waveletf();
        waveletf c = new waveletf();
        // One call invalidates every live instance, b and c alike, not just one of them.
        waveletf.disposeAllInstances();
        assertThrows(MWException.class, () -> b.process(1, file()));
        assertThrows(MWException.class, () -> c.process(1, file()));
    }

    @Test
    public void remoteForm() throws Exception
    {
        // The loopback host lets the exported stub connect back within this JVM.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        waveletf w = new waveletf();
        // The proxy forwards each remote method to the waveletf method with the same name and
        // parameter types on w.
        waveletfRemote impl = (waveletfRemote) Proxy.newProxyInstance(
            waveletfRemote.class.getClassLoader(), new Class[] {waveletfRemote.class},
            (proxy, m, args) -> waveletf.class.getMethod(m.getName(), m.getParameterTypes())
                .invoke(w, args));
        // Port 0 lets RMI choose any free port.
        waveletfRemote stub = (waveletfRemote) UnicastRemoteObject.exportObject(impl, 0);
        try {
            assertEquals(0, stub.process("remote", file()).length);
            assertTrue(stored().contains("\nremote\n"));
            stub.dispose();
            // Disposing through the stub reaches w, so later direct calls fail.
            assertThrows(MWException.class, () -> w.process(1, file()));
        } finally {
            // Passing true unexports the object even if calls are still in progress.
            UnicastRemoteObject.unexportObject(impl, true);
        }
    }
}
