// Stand-in for ad SDK init scenes.
package com.squareup.component.common.core.publish;

public enum InitScenes { SPLASH }
