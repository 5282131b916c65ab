/*
 * Wraps another Appendable and inserts two spaces before each line's first character. It tracks
 * across calls whether the next write starts a line.
 */
package app.text;

import java.io.IOException;

// Prefixes every line written through it with two spaces.
public final class IndentingAppendable implements Appendable {
    public final Appendable out;
    /**
     * Starts true, so the very first write is indented.
     */
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable out) {
        this.out = out;
    }

    public Appendable append(CharSequence csq) throws IOException {
        if (csq == null) {
            // Null is treated as an empty sequence, so only a pending indent is written for it.
            csq = "";
        }
        return append(csq, 0, csq.length());
    }

    public Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }
        // The indent is written even when the range is empty.
        if (atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        // Only a range ending in a newline leaves the next write at line start. An empty range
        // leaves the flag as set above.
        if (end > start)
            atLineStart = csq.length() > 0 && csq.charAt(end - 1) == '\n';
        // Each newline inside the chunk starts a line of its own, indented here.
        for (int i = start; i < end - 1; i++) {
            // The loop stops before the last character, so a trailing newline gets its indent from
            // the next write. Example: "a\nb\n" writes "a\n", then two spaces, then "b\n", leaving
            // atLineStart true.
            if (csq.charAt(i) == '\n') {
                out.append(csq, start, i + 1).append("  ");
                start = i + 1;
            }
        }
        out.append(csq, start, end);
        return this;
    }

    public Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            out.append("  ");
        }
        // A single newline defers the indent to the next write.
        atLineStart = c == '\n';
        out.append(c);
        return this;
    }
}
