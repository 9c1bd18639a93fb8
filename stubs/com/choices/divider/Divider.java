// Stand-in for library RecyclerView_Divider 1.0.0 (com.choices.divider.Divider).
package com.choices.divider;

/** One divider: thickness, colour, and the insets at its start and end along its length. */
public class Divider {
    final int size;
    final int marginStart;
    final int marginEnd;
    final int color;

    private Divider(Builder builder) {
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
        color = builder.color;
    }

    public static class Builder {
        private int size;
        private int marginStart;
        private int marginEnd;
        private int color;

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder margin(int marginStart, int marginEnd) {
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }
}
