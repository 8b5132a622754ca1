/*
 * Callback contract for visiting parsed nodes with the render properties object.
 */
package markdown.render;

import app.util3.AccountAccessorStub;

import nodes.ConstraintTracker;

public interface NodeVisitorPlugin {
    void visit(AccountAccessorStub renderProps, ConstraintTracker nodes);
}
