package com.daltenor.octi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 
 * Represents a non-ambiguous atomic Octi move operation affecting a single pod.
 *
 */
public class OctiMoveOp {
	
    /**
     * -1 marks an unset cell. Valid cells are 0..8.
     */
    public int x0 = -1; // the starting cell's x and y
    public int y0 = -1;
    public OctiPod pod = new OctiPod();
    
    public boolean addPod = false;  // if addPod flag is set this op places a pod on the board
    /**
     * Only meaningful together with addPod, where it is written as '*'.
     */
    public boolean liberate = false; 
    
    // if addProngDir field != DIR_UNDEF this op adds a prong to the pod:
    public OctiDir addProngDir = OctiDir.DIR_UNDEF; 
    
    /**
     * Both OctiMove constructors reject an op where this is set.
     */
    public OctiDir rmProngDir = OctiDir.DIR_UNDEF; 
    
    // the new prong is marked as super prong
    public boolean superProng = false;
    
    // marks a superprong bonus hop chain preceding the regular move operations
    public boolean isSuperProngBonusMove = false;
    
    // the hops of a hop chain move operation:
    public final List<OctiHop> hops = new ArrayList<>();
    
    public OctiMoveOp() {
    	
    }
    
    /**
     * Copies pod and hops, so the new op shares no mutable state with the source. A null source
     * yields a default op.
     */
    public OctiMoveOp (final OctiMoveOp op) {
    	if (op != null) {
    		x0 = op.x0;
    		y0 = op.y0;
    		pod = op.pod != null ? op.pod.copy() : new OctiPod();
    		addPod = op.addPod;
    		liberate = op.liberate;
    		addProngDir = op.addProngDir;
    		rmProngDir = op.rmProngDir;
    		superProng = op.superProng;
    		isSuperProngBonusMove = op.isSuperProngBonusMove;
    		for (OctiHop hop : op.hops) {
    			hops.add(new OctiHop(hop));
    		}
    	}
    }

    
	@Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OctiMoveOp)) return false;
        OctiMoveOp other = (OctiMoveOp) o;
        // Every field counts, including the bonus flag.
        return x0 == other.x0 &&
                y0 == other.y0 &&
                Objects.equals(pod, other.pod) &&
                addPod == other.addPod &&
                liberate == other.liberate &&
                addProngDir == other.addProngDir &&
                rmProngDir == other.rmProngDir &&
                superProng == other.superProng &&
                isSuperProngBonusMove == other.isSuperProngBonusMove &&
                Objects.equals(hops, other.hops);
    }

    
    @Override
    public int hashCode() {
        return Objects.hash(
                x0, y0, pod, addPod, liberate, addProngDir, rmProngDir, 
                superProng, isSuperProngBonusMove, hops);
    }

    
    @Override
    public String toString() {
    	// A single op gets no ';' or ',' separator.
    	final List<OctiMoveOp> ops = new ArrayList<OctiMoveOp>();
    	ops.add(this);
    	return OctiMove.formatOps(ops);
    }

}
