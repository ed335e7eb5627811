/*
 * When run, appends the text and a line separator to the file, creating the file if it is absent.
 * Failures to open the file are printed as a stack trace and not thrown.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public final class TextAppender implements Runnable
{
    public File file;
    public String text;

    public TextAppender(File file, String text)
    {
        this.file = file;
        this.text = text;
    }

    public final void run()
    {
        PrintWriter out = null;
        try
        {
            // PrintWriter does not throw on write errors, so only failures while opening the
            // FileWriter reach the catch.
            out = new PrintWriter(new BufferedWriter(new FileWriter(this.file, true)));
            out.println(this.text);
            out.flush();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (out != null)
            {
                out.close();
            }
        }
    }
}
