package app.error;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class PrintSink extends q4.b {

    // kind 0 prints to a PrintStream, any other kind to a PrintWriter
    public final int kind;
    public final Object	target;

    public PrintSink ( Object target, int kind ) {
        super();
        this.kind = kind;
        this.target = target;
    }// End of constructor

    /**
     * A target that does not match kind fails with ClassCastException; returning this lets calls
     * chain.
     */
    public final PrintSink print( Object obj ) {
        switch ( kind ) {
            case 0:
                ((PrintStream)target).print(obj);break;
            default:
                ((PrintWriter)target).print(obj);break;
        }// End of switch
        return this;
    }// End of print

}// End of class PrintSink
