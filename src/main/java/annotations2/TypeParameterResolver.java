/*
 * Declares one lookup that maps a type parameter name to its type parameter type.
 */
package annotations2;

import types.TypeParameterName;

import model.TypeParameterType;

public interface TypeParameterResolver {
    TypeParameterType resolveTypeParameter(TypeParameterName name);
}
