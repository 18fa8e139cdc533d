package com.daltenor.selfupdate;

public final class R {
    private R() {}
}
