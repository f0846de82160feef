package net.alletec.base;

import com.example.app.util.PhoneUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs a shell command and collects its stdout and stderr as UTF-8 text.
 */
abstract public class CommandExecutor<T> {
    public final String tag = getClass().getSimpleName();
    public String command;
    public Object owner;
    public boolean stopped = false;
    public InputStream inputStream = null;
    public InputStream errorStream = null;
    public Process process;
    public static float elapsedTime;

    public String execute(String cmd) throws IOException, InterruptedException {
        BufferedInputStream stdoutput = null;
        BufferedInputStream erroutput = null;

        String result = null;
        String error = "";

        try {
            final Process exec = Runtime.getRuntime().exec(cmd);
            this.process = exec;
            this.inputStream = this.process.getInputStream();
            this.errorStream = this.process.getErrorStream();
            stdoutput = new BufferedInputStream(this.inputStream);
            erroutput = new BufferedInputStream(this.errorStream);
            // An IOException while reading leaves result as whatever was assigned before the
            // failure, possibly null.
            try {
                // Both outputs are read while the process runs, stderr on a thread of its own, so
                // neither pipe fills up and blocks it; the exit is awaited once they have ended.
                final BufferedInputStream errInput = erroutput;
                FutureTask<String> errRead = new FutureTask<>(() -> readStream(errInput));
                new Thread(errRead).start();
                result = readStream(stdoutput);
                error = errRead.get();
                exec.waitFor();
            } catch (IOException | ExecutionException e) {
                // Fall through and return whatever was read before the failure.
            } catch (Throwable ex) {
                // Any other throwable, such as an interrupt while waiting, still closes the streams
                // and destroys the process before it is rethrown.
                PhoneUtil.closeQuietly(stdoutput, this.inputStream, erroutput, this.errorStream);
                this.process.destroy();
                throw ex;
            }

            PhoneUtil.closeQuietly(stdoutput, this.inputStream, erroutput, this.errorStream);
            this.process.destroy();
            // Null when stdout produced no bytes.
            return result;
        } catch (Throwable t) {
            // Checked exceptions from exec or waitFor, such as IOException or
            // InterruptedException, propagate unchanged, as the throws clause declares.
            throw rethrow(t);
        }
    }

    /**
     * Returns null for a null stream or an empty one. Bytes are decoded only once, at the end, so
     * a multibyte UTF-8 character split across two reads stays intact.
     */
    public String readStream(InputStream inStream) throws IOException {
        String result = null;
        if (inStream != null) {
            byte[] data = null;
            byte[] buffer = new byte[1024];
            int len;
            // The array grows per read: 1500 bytes arrive as 1024, then 1024 + 476 = 1500.
            while ((len = inStream.read(buffer)) > 0) {
                if (data == null) {
                    data = Arrays.copyOf(buffer, len);
                } else {
                    int alen = data.length;
                    byte[] newData = new byte[(len + alen)];
                    System.arraycopy(data, 0, newData, 0, alen);
                    System.arraycopy(buffer, 0, newData, alen, len);
                    data = newData;
                }
            }
            if (data != null) {
                result = new String(data, Charset.forName("UTF-8"));
            }
        }
        return result;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. The return type lets
        // callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
