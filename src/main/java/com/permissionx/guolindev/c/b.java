/*
 * Single-method callback receiving an ExplainScope, the list passed as deniedList and a boolean
 * flag.
 */
package com.permissionx.guolindev.c;

import java.util.List;

public interface b {

    void a(com.permissionx.guolindev.request.ExplainScope chain, List<String> deniedList, boolean doNotAskPermission);

}
