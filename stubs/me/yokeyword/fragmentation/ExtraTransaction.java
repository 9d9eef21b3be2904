/*
 * Stand-in for Fragmentation's ExtraTransaction (me.yokeyword.fragmentation, not served by any
 * registry), written from the app's callers only: LoginFragment overrides
 * SupportFragment.extraTransaction() and passes this type through; the app calls none of its
 * members.
 */
package me.yokeyword.fragmentation;

public class ExtraTransaction {
    ExtraTransaction() {
    }
}
