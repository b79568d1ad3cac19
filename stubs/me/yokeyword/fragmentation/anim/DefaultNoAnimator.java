package me.yokeyword.fragmentation.anim;

/**
 * Stand-in for Fragmentation's DefaultNoAnimator (not served by any registry here): a
 * FragmentAnimator with no animation at all.
 */
public class DefaultNoAnimator extends FragmentAnimator {

    public DefaultNoAnimator() {
        super(0, 0, 0, 0);
    }
}
