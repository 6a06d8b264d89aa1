/*
 * Single-method callback receiving an ExplainScope and the list passed as grantedList.
 */
package com.permissionx.guolindev.c;

import java.util.List;

public interface a {

    void a(com.permissionx.guolindev.request.ExplainScope chain, List<String> grantedList);

}
