// Stand-in for the RongCloud IM SDK, which no registry serves: IM init options (none are used).
package io.rong.imlib.model;

public class InitOption {

    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
