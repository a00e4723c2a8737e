package com.evnomex.danbao;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = DanBaoApplication.class
)
@InstallIn(SingletonComponent.class)
public interface DanBaoApplication_GeneratedInjector {
  void inject(DanBaoApplication danBaoApplication);
}
