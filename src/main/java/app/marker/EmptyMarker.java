/*
 * Sentinel whose equality goes by type: any EmptyMarker equals any other, and all of them share
 * one hash code.
 */
package app.marker;

public final class EmptyMarker {
   public static final EmptyMarker INSTANCE = new EmptyMarker();

   @Override
   public final boolean equals(Object other) {
      return other instanceof EmptyMarker;
   }

   @Override
   public final int hashCode() {
      return EmptyMarker.class.hashCode();
   }
}
