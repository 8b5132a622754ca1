/*
 * Table indexed by SsoLoginState ordinal that gives the case label to switch on: ordinals 1 and 2
 * map to 1 and 2, and ordinal 0 and any other ordinal map to 0.
 */
package app.flow;

/** Maps {@link SsoLoginState} ordinals to switch case labels. */
public abstract class FlowStateSwitchMap {
   public static final int[] $SwitchMap$app$flow$FlowState;

   static {
      int[] switchMap = new int[SsoLoginState.values().length];
      try {
         switchMap[1] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         switchMap[2] = 2;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$app$flow$FlowState = switchMap;
   }
}
