/*
 * Subclasses K0_2 with its fourth flag fixed to true. Subtype checks go to the function held in
 * j.e, after both types are required to be W_2.
 */
package Ue

import jf.K0_2
import jf.W_2
import kf.k
import kf.m_2
import nf.h_2

class C_2(
  firstOption: Boolean,
  secondOption: Boolean,
  thirdOption: Boolean,
  private val j: D_2,
  context: k,
  component: m_2,
) : K0_2(
  firstOption, secondOption, thirdOption,
  true, j, context, component,
) {
  override fun customIsSubtypeOf(subType: h_2, superType: h_2): Boolean {
    require(subType is W_2)
    require(superType is W_2)
    return j.e.invoke(subType, superType) as Boolean
  }
}
