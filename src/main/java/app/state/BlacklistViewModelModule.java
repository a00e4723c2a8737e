package app.state;

import Q7.d_2;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.BlacklistViewModel;

import k7.e_2;

@z7.a_2(topLevelClass = BlacklistViewModel.class)
public final class BlacklistViewModelModule {
  // Binds the view model into the view model map.
  @i7.h_2
  @e_2(m7.f.class)
  public abstract static class BlacklistBindingModule {
    /**
     * The class passed to Q7.f and the parameter type name the same view model; rename both
     * together.
     */
    @d_2
    @Q7.f(BlacklistViewModel.class)
    @i7.a_2
    @dagger.hilt.android.internal.lifecycle.e_2
    abstract public ViewModel bind(BlacklistViewModel viewModel);
  }

  // Registers the view model's key in the key set.
  @i7.h_2
  @e_2(m7.b_2.class)
  public static final class BlacklistEnabledModule {
    @d_2
    @Q7.f(BlacklistViewModel.class)
    @i7.i_2
    @dagger.hilt.android.internal.lifecycle.e_2.a_2
    public static boolean isEnabled() {
      // Constant true, so this view model's key-set flag is always enabled.
      return true;
    }
  }
}
