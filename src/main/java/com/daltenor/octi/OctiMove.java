package com.daltenor.octi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * OctiMove represents a composite move (i.e. a collection of primitive operations)
 * in the Octi game by the set of its component move operations.
 * 
 * The atomic Octi move operation corresponds either to the pod's relocation to a new cell
 * (defined as a sequence of hops from the initial to the final cell), the placement of a new pod
 * or the addition of a prong to a pod.
 * Each operation is represented by an OctiMoveOp object.
 * 
 * Composite moves are represented by a collection of OctiMoveOp objects. This
 * collection is immutable (a valid composite Octi move once created
 * is not intended to be modified further).
 * 
 * OctiMove string representation (using 'short notation') contains a sequence of comma-separated 
 * atomic move operations. Each operation starts with the two digits of its starting cell,
 * optionally followed by the pod's prong configuration and then either a prong addition
 * ('+' and a direction, optionally marked with '!') or a chain of hops ('-' and two digits each,
 * optionally marked with 'x' for a capture).
 *  
 *  Examples of valid atomic operations:
 *  
 *  <pre>
 *  56    - placing new pod on a cell (56)
 *  55*   - placing new liberated pod on a cell (55)
 *  88+A  - adding a prong A to the pod at (88) 
 *  88+A! - adding a super prong A to the pod at (88) 
 *  21aC-59x-52 - a pod at (21) with prongs a,C is moved to the cell (59)
 *                (capturing a pod therein), and then moved to a new cell (52).
 *  
 *  - composite moves consist of comma-separated hop chains sharing the same starting cell.
 *  - superprong bonus moves may appear at the beginning of the move string and
 *    are separated from other move operations by a semicolon. 
 *  
 * </pre>
 *
 */
public class OctiMove {

	
	// non-ambiguous move operations
	private final List<OctiMoveOp> ops = new ArrayList<>();
	
	// formatted canonic move string (to be reused each time asString or format is called)
	private String formatted = "";

	
	/**
	 * Creates an empty move.
	 */
	public OctiMove() {
		
	}
	
	
	/**
	 * Creates a move from a string notation 
	 * (please note that prong repositioning is not permitted in this format).
	 * 
	 * @param moveString
	 * @throws IllegalMoveSyntaxException
	 */
	public OctiMove (final String moveString) 
			throws IllegalMoveSyntaxException {
		if (moveString == null) {
			throw new IllegalMoveSyntaxException("null move string");
		}
		// Parsing fills ops and rejects bad syntax. The exception escapes undeclared methods, so
		// it must be unchecked.
		parseMoveString (moveString, ops);
		// The canonical string is built once here. Asking for the string later never reformats.
		formatted = formatOps(ops);
	}
	
	
	/**
	 * Creates a move from a list of corresponding move operations. 
	 * (please note that any 'prong move operations' are not permitted in this format).
	 * 
	 * @param moveOps
	 * @throws IllegalMoveSyntaxException
	 */
	public OctiMove (final List<OctiMoveOp> moveOps) 
			throws IllegalMoveSyntaxException {
					
		// A null or empty list gives an empty move with an empty string. The string constructor
		// rejects an empty string instead.
		if (moveOps == null || moveOps.isEmpty()) {
			formatted = "";
			return;
		}
		
		// make a deep copy to ensure immutability      
		for (OctiMoveOp op : moveOps) {
			ops.add(new OctiMoveOp(op));
		}
		
		// validate move operations
		int startX = -1;
    	int startY = -1;
    	boolean preludePhase = true;
    	int numSuperProngPrelude = 0;
    	int numRegularOps = 0;
		
		for (OctiMoveOp op : ops) {
			// Coordinates are 0-based, 0..8, matching notation digits '1'..'9'.
			if (op.x0 < 0 || op.x0 > 8 || op.y0 < 0 || op.y0 > 8) {
				throw new IllegalMoveSyntaxException("op coordinate out of bounds");
			}
			if (op.rmProngDir != OctiDir.DIR_UNDEF) {
				throw new IllegalMoveSyntaxException("prong repositioning is not allowed");
			}
			
			
    		// Superprong bonus moves can appear only in the prelude before the regular moves
			if (op.isSuperProngBonusMove) {
				
				if (!preludePhase) {
					throw new IllegalMoveSyntaxException("superprong bonus move cannot appear after regular move");
				}
				numSuperProngPrelude++;
				// At most 4 bonus hop chains. This matches the parser's limit of 5 ';' sections.
				if (numSuperProngPrelude > 4) {
					throw new IllegalMoveSyntaxException("too many superprong bonus moves");
				}
				if (op.hops.isEmpty() || op.addPod || op.addProngDir != OctiDir.DIR_UNDEF) {
					throw new IllegalMoveSyntaxException("superprong bonus move must be a hop chain");
				}			
				
			} else {
				
				preludePhase = false;
				numRegularOps++;
				
				// The first regular op may be a placement, prong add or hop chain. Only later ones
				// must be hop chains from the same start cell.
				if (numRegularOps == 1) {
					startX = op.x0;
					startY = op.y0;
				} else {
					if (op.x0 != startX || op.y0 != startY) {
						throw new IllegalMoveSyntaxException("composite regular moves must share the same starting coordinate");
					}
					if (op.hops.isEmpty() || op.addPod || op.addProngDir != OctiDir.DIR_UNDEF) {
						throw new IllegalMoveSyntaxException("composite moves must consist solely of hop chains");
					}
				}
			}

			
			// detailed move operation validation:
			if (op.addPod) {
				
				if (!op.hops.isEmpty() || op.addProngDir != OctiDir.DIR_UNDEF) {
					throw new IllegalMoveSyntaxException("invalid pod placement op structure");
				}
				// op.liberate is optional
				
			} else if (op.addProngDir != OctiDir.DIR_UNDEF) {

	    		if (!op.hops.isEmpty()) {
					throw new IllegalMoveSyntaxException("invalid prong add op structure");
				}				
	    		
	    		// Checks the op's own pod configuration, not the board.
	    		if (op.pod.prongAt(op.addProngDir) != OctiProngType.NO_PRONG) {
	    			throw new IllegalMoveSyntaxException("cannot add prong to already occupied slot");
	    		}
	    		
			} else {
				
				if (op.hops.isEmpty()) {
					throw new IllegalMoveSyntaxException("unrecognized move op structure");
				}
	    		for (OctiHop hop : op.hops) {
	    			if (hop.x < 0 || hop.x > 8 || hop.y < 0 || hop.y > 8) {
	    				throw new IllegalMoveSyntaxException("hop coordinate out of bounds");
	    			}
	    		}
			}						
		}
		
		// A move made only of bonus hop chains is rejected. The string parser cannot produce one,
		// because its last section is always regular.
		if (numRegularOps == 0 && numSuperProngPrelude > 0) {
			throw new IllegalMoveSyntaxException("superprong prelude without regular move");
		}
		
		formatted = formatOps(ops);
	}
	
	
	/**
	 * Returns an immutable list of move operations.
	 * 
	 * @return an immutable list of move operations.
	 */
	public List<OctiMoveOp> getOps () {
		// The list is read-only and holds copies of the internal OctiMoveOp objects, so changes
		// to its elements do not affect this move.
		final List<OctiMoveOp> copy = new ArrayList<>(ops.size());
		for (OctiMoveOp op : ops) {
			copy.add(new OctiMoveOp(op));
		}
		return Collections.unmodifiableList(copy);
	}

	
	/**
	 * Returns the number of move operations.
	 * 
	 * @return the number of move operations.
	 */
	public int size () {
		return ops.size();
	}

	
	/**
	 * Checks if the move is empty.
	 * 
	 * @return <code>true</code> if the move is empty
	 *         or <code>false</code> otherwise.
	 */
	public boolean isEmpty () {
		return ops.isEmpty();
	}
	
	
	/**
	 * Returns a formatted move string in the short form.
	 * 
	 * @return a formatted move string in the short form.
	 */
	public String asString () {
		return formatted;
	}
	
	
	/**
	 * Returns a formatted move string in the short form.
	 * 
	 * @return a formatted move string in the short form.
	 */
	public String format () {
		return formatted;
	}

	
	//*************************************************
	// helper methods to construct OctiMove from move string
	//*************************************************
	
	private static String trimWhitespace (final String moveString) {
		// A null string is treated like an all-whitespace one and yields "".
		if (moveString == null) {
			return "";
		}
		int i0 = 0;
		while (i0 < moveString.length() && Character.isWhitespace(moveString.charAt(i0))) {
			i0++;
		}
		if (i0 == moveString.length()) {
			return "";
		}
		int i1 = moveString.length();
		while (i1 > i0 && Character.isWhitespace(moveString.charAt(i1 - 1))) {
			i1--;
		}
		return moveString.substring(i0, i1);
	}

	
	
	/**
	 * Parses one op without ';' or ','. Digits '1'..'9' map to 0..8, so "56" gives x0=4, y0=5.
	 */
	private static OctiMoveOp parseSingleRegularOp(final String opString) {
	
		if (opString.length() < 2) {
			throw new IllegalMoveSyntaxException("move operation too short");
		}
		
		final char xChar = opString.charAt(0);
		final char yChar = opString.charAt(1);
		if (xChar < '1' || xChar > '9' || yChar < '1' || yChar > '9') {
			throw new IllegalMoveSyntaxException("invalid start coordinate digits");
		}
		
		final OctiMoveOp op = new OctiMoveOp();
		op.x0 = xChar - '1';
		op.y0 = yChar - '1';
		
		// place pod op
		if (opString.length() == 2) {
			op.addPod = true;
			op.liberate = false;
			return op;
		}
		// A '*' is only recognised as the third and last character, e.g. "55*".
		if (opString.length() == 3 && opString.charAt(2) == '*') {
			op.addPod = true;
			op.liberate = true;
			return op;
		}
		
		// prong specs (pod configuration) 
		int i = 2;
		// prong specs such as aCD :
		boolean[] seenDirs = new boolean[8];
		while (i < opString.length()) {
			// Config letters end at the first character that is not a direction. A '!' right after
			// a letter marks that prong as super.
			final OctiDir dir = OctiDir.charToDir(opString.charAt(i));
			if (dir == OctiDir.DIR_UNDEF) {
				break;
			}
			if (seenDirs[dir.getIndex()]) {
				throw new IllegalMoveSyntaxException("duplicate direction in pod configuration");
			}
			seenDirs[dir.getIndex()] = true;
			i++;
			boolean isSuper = false;
			if (i < opString.length() && opString.charAt(i) == '!') {
				isSuper = true;
				i++;
			}
			
			op.pod.addProng(dir, isSuper);
		}

        // A start cell plus config with nothing after it, e.g. "21aC", is not a valid op.
        if (i >= opString.length()) {
        	// a move operation cannot end right after the prong specs
        	throw new IllegalMoveSyntaxException("incomplete move syntax after pod config");
        }
		
		char opChar = opString.charAt(i);
        
		// adding prong to pod operation
		if (opChar == '+') {
			i++;
			if (i >= opString.length()) {
				throw new IllegalMoveSyntaxException("expected direction after '+'");
			}
			final OctiDir addProngDir = OctiDir.charToDir(opString.charAt(i));
			if (addProngDir == OctiDir.DIR_UNDEF) {
				throw new IllegalMoveSyntaxException("invalid direction after '+'");
			}
			i++;
			boolean isSuper = false;
			if (i < opString.length() && opString.charAt(i) == '!') {
				isSuper = true;
				i++;
			}
			// Nothing may follow the direction and its optional '!'. A '-' gets its own message
			// since it would denote repositioning.
			if (i != opString.length()) {
				if  (opString.charAt(i) == '-') {
					throw new IllegalMoveSyntaxException("prong repositioning is not allowed");
				} else {
					throw new IllegalMoveSyntaxException("unexpected character after prong add direction");
				}
			}
			// the corresponding prong should not exist in the pod
			if (op.pod.prongAt(addProngDir) != OctiProngType.NO_PRONG) {
				throw new IllegalMoveSyntaxException("cannot add prong that already exists");
			}
					
			op.addProngDir = addProngDir;
			op.superProng = isSuper;
			return op;
		}
        
		
		// otherwise only a hop chain starting with '-' is allowed
		if (opChar != '-') {
			throw new IllegalMoveSyntaxException("unrecognized move operation character");
		}

		i++; 
		if (i >= opString.length()) {
			throw new IllegalMoveSyntaxException("unexpected end of string after '-'");
		}
		// A direction letter after '-' is the repositioning form. Only a digit may start a hop.
		char cX = opString.charAt(i);
		if ((cX >= 'A' && cX <= 'H') || (cX >= 'a' && cX <= 'h')) {
			throw new IllegalMoveSyntaxException("prong repositioning is not allowed");
		}
        if (cX < '1' || cX > '9') {
        	throw new IllegalMoveSyntaxException("invalid character following '-'");
        }
        
        // Each pass reads two digits, an optional single capture mark, then either the end or '-'.
        // A trailing '-' fails on the next pass as truncated.
        for (;;) {
        	if ((i+1) >= opString.length()) {
				throw new IllegalMoveSyntaxException("truncated hop destination coordinate");
			}
            
            final char xHop = opString.charAt(i);
            final char yHop = opString.charAt(i+1);
            if (xHop < '1' || xHop > '9' || yHop < '1' || yHop > '9') {
            	throw new IllegalMoveSyntaxException("invalid hop destination coordinate digits");
            }
            
			final int xDst = xHop - '1';
			final int yDst = yHop - '1';			
			i += 2;
			
			boolean capture = false;
			// Both 'x' and 'X' are accepted. Formatting always writes 'x'.
			if (i < opString.length() && (opString.charAt(i) == 'x' || opString.charAt(i) == 'X')) {
				i++;
				if (i < opString.length() && (opString.charAt(i) == 'x' || opString.charAt(i) == 'X')) {
					throw new IllegalMoveSyntaxException("duplicate capture marker");
				}
				capture = true;
			}
			
			op.hops.add(new OctiHop(xDst, yDst, capture));
			
            // check if hop chain is over:
            if (i >= opString.length()) {
            	break;
            }
            if (opString.charAt(i) != '-') {
            	throw new IllegalMoveSyntaxException("unexpected character in hop chain");
            }
            i++;
        }

        if (op.hops.isEmpty()) {
			throw new IllegalMoveSyntaxException("hop chain has no hops");
		}
        
        return op;
	}

	
	/**
	 * Rejects placement and prong-add ops where only hop chains may appear.
	 */
	private static OctiMoveOp parseSingleHopChain(final String opString) {
		
		final OctiMoveOp op = parseSingleRegularOp(opString);
		
		// only a hop chain is accepted here
		if (op.hops.isEmpty() || op.addPod 
			|| op.addProngDir != OctiDir.DIR_UNDEF
			|| op.rmProngDir != OctiDir.DIR_UNDEF) {
			throw new IllegalMoveSyntaxException("expected hop chain operation");
		}
		
		return op;
	}
	
	
	/**
	 * Decodes a Move string in textual format into a list of atomic move operations.   
	 * 
	 * <p>
	 * Prong repositioning operations are NOT allowed in the corresponding notation.
	 * 
	 * @param moveString
	 * @param ops
	 */
	public static void parseMoveString (
			final String moveString, 
			List<OctiMoveOp> ops) {
		
		// With a null list nothing is parsed and nothing is thrown, even for a null or malformed
		// string.
		if (ops == null) {
			return;
		}
		
		// The list is cleared first. On an exception it may keep the ops parsed so far.
		ops.clear();
		
		if (moveString == null) {
			throw new IllegalMoveSyntaxException("null move string");
		}
		
		// trim whitespace around the move operations
		final String trimmed = trimWhitespace(moveString);
		if (trimmed.isEmpty()) {
			throw new IllegalMoveSyntaxException("empty move string");
		}
		
		// split into ';'-separated prelude sections and a single final composite section
		final List<String> phaseParts = new ArrayList<>();
		// Empty pieces are kept, e.g. "12-34;;56" gives 3 parts. A trailing ';' leaves an empty
		// last part, which is rejected below.
		for (int start = 0;;) {
			final int p = trimmed.indexOf(';', start);
			if (p == -1) {
				phaseParts.add(trimmed.substring(start));
				break;
			}
			phaseParts.add(trimmed.substring(start, p));
			start = p + 1;
		}
		
		// Five sections are four bonus hop chains plus the regular part.
		if (phaseParts.size() > 5) {
			throw new IllegalMoveSyntaxException("more than 4 superprong prelude operations");
		}
		
		// trim whitespace around each ';'-separated section
		for (int i = 0; i < phaseParts.size(); i++) {
			final String part = trimWhitespace(phaseParts.get(i));
			if (part.isEmpty()) {
				throw new IllegalMoveSyntaxException("empty segment around ';'");
			}
			phaseParts.set(i, part);
		}
		
		// parse superprong bonus hop chains
		for (int i = 0; i + 1 < phaseParts.size(); i++) {
			final String preludePart = phaseParts.get(i);
			if (preludePart.indexOf(',') != -1) {
				throw new IllegalMoveSyntaxException("superprong prelude move cannot be composite");
			}
			final OctiMoveOp preludeOp = parseSingleHopChain(preludePart);
			preludeOp.isSuperProngBonusMove = true;
			ops.add(preludeOp);
		}
		
		// parse regular move part
		final String regularPart = phaseParts.get(phaseParts.size() - 1);
		// A comma makes the move composite, and then every piece must be a hop chain. A single op
		// may be any kind.
		if (regularPart.indexOf(',') != -1) {
			// composite regular move
			final List<String> parts = new ArrayList<>();
			for (int start = 0;;) {
				final int p = regularPart.indexOf(',', start);
				if (p == -1) {
					parts.add(regularPart.substring(start));
					break;
				}
				parts.add(regularPart.substring(start, p));
				start = p + 1;
			}
			
			int startX = -1;
			int startY = -1;

			for (int i = 0; i < parts.size(); i++) {
				final String part = trimWhitespace(parts.get(i));
				if (part.isEmpty()) {
					throw new IllegalMoveSyntaxException("empty composite operation around ','");
				}
				// Unlike the list constructor, the first composite piece must also be a hop chain.
				final OctiMoveOp op = parseSingleHopChain(part);
				op.isSuperProngBonusMove = false;
				if (i == 0) {
					startX = op.x0;
					startY = op.y0;
				} else if (op.x0 != startX || op.y0 != startY) {
					throw new IllegalMoveSyntaxException("composite move operations must share the same starting coordinate");
				}

				ops.add(op);
			}
		} else {
			// non-composite regular move
			final OctiMoveOp regularOp = parseSingleRegularOp(regularPart);
			regularOp.isSuperProngBonusMove = false;
			ops.add(regularOp);
		}
	}

	
	
	//*************************************************
	// helper methods to SAVE the OctiMove as a string
	//*************************************************

	
	/**
	 * Formats a list of atomic move operations.  
	 * 
	 * @param ops
	 * @return the formatted move string
	 */
	public static String formatOps (final List<OctiMoveOp> ops) {
		
		if (ops == null || ops.isEmpty()) {
			return "";
		}
		
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < ops.size(); i++) {
        
            final OctiMoveOp op = ops.get(i);
            
            final int x0 = op.x0;
            final int y0 = op.y0;
            
            // Inverse of parsing: x0=4, y0=5 gives "56".
            sb.append((char) ('1' + x0));
            sb.append((char) ('1' + y0));

            // Placement writes no pod configuration, only the optional '*'.
            if (op.addPod) {
            	
                 if (op.liberate) {
                 	sb.append('*');
                 }
                 
            } else if (op.addProngDir != OctiDir.DIR_UNDEF) {
                
                sb.append(op.pod.getConfigString());

                sb.append('+');
                sb.append(op.addProngDir.toChar());
                if (op.superProng) {
                    sb.append('!');
                }
                
            } else if (!op.hops.isEmpty()) {
            	// final hop defines a new pod position
            	sb.append(op.pod.getConfigString());

                for (final OctiHop hop : op.hops) {
                	sb.append('-');
                	sb.append((char) ('1' + hop.x));
                	sb.append((char) ('1' + hop.y));
                	if (hop.capture) {
                		sb.append('x');
                	} 
                }

            } 
            
            // The separator follows the current op's kind. "12-34;56" round-trips as ';' after the
            // bonus chain, and "21-59,21-52" as ','.
            if (i + 1 < ops.size()) {
                if (op.isSuperProngBonusMove) {
                    sb.append(';');
                } else {
                    sb.append(',');
                }
            }
        }
        
        return sb.toString();
    }


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof OctiMove)) return false;
		OctiMove octiMove = (OctiMove) o;
		// Only ops are compared, since formatted is derived from them.
		return Objects.equals(ops, octiMove.ops);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ops);
	}

	@Override
	public String toString() {
		return formatted;
	}
}
