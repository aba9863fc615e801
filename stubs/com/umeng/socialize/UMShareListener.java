// Stand-in for the Umeng share SDK, which no registry here serves: only what the project calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Only onResult; Umeng's also has onStart, onError, onCancel.
 */
public interface UMShareListener {
	void onResult(SHARE_MEDIA platform);
}
