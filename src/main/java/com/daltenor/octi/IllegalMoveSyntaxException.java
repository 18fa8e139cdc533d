package com.daltenor.octi;

/** Thrown when move or position notation cannot be parsed; unchecked, as the parser's callers expect. */
public class IllegalMoveSyntaxException extends IllegalMoveException {
    public IllegalMoveSyntaxException(String message) {
        super(message);
    }
}
