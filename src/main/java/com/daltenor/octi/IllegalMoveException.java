package com.daltenor.octi;

/** Thrown when a move breaks the rules of the game; unchecked, as the engine's callers expect. */
public class IllegalMoveException extends RuntimeException {
    public IllegalMoveException(String message) {
        super(message);
    }
}
