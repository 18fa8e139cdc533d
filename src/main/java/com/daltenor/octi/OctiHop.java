/*
 * Holds one hop of a move, namely a board square and whether the hop captures; -1 coordinates mark
 * an unset hop, and equality and hashing use all three fields.
 */
package com.daltenor.octi;

import java.util.Objects;

public class OctiHop {
    public int x = -1;
    public int y = -1;
    public boolean capture = false;
    // constructors
    public OctiHop()
    {
        x = -1;
        y = -1;
        capture = false;
    }
    /**
     * A null source leaves the unset defaults rather than throwing.
     */
    public OctiHop(OctiHop src)
    {
        x = -1;
        y = -1;
        capture = false;
        if (src != null)
        {
            x = src.x;
            y = src.y;
            capture = src.capture;
        }
    }
    public OctiHop(int _x, int _y, boolean _capture)
    {
        x = _x;
        y = _y;
        capture = _capture;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (!(o instanceof OctiHop))
            return false;
        OctiHop other = (OctiHop)o;
        return (this.x == other.x
                && this.y == other.y
                && this.capture == other.capture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, capture);
    }

    /**
     * Prints the coordinates 1-based and run together, then "x" for a capture: x=2, y=4 with a
     * capture gives "35x".
     */
    public String toString()
    {
        return "" + (x+1) + "" + (y+1) + (capture ? "x" : "");
    }
}
