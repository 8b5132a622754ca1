/*
 * Deferred computation of a type parameter's erased upper bound. When invoked, it takes the
 * declaration's default type, or null when the constructor has no declaring descriptor. It applies
 * that type to baseType through withDefaultType and marks the result raw according to rawInfo.
 * Finally it asks the context's UpperBoundEraser for the bound of parameter.
 */
package javatypes;

import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterType;

import callback.ClickHandler;

import javamodel.CategoryParams;

import javastructure.JavaType;

import types.SimpleType;
import types.TypeConstructor;
import types.UpperBoundEraser;

public final class ErasedUpperBoundComputer
    implements ClickHandler
{

    public final AboutScreenBindingBase context;
    public final IdHolder baseType;
    public final TypeConstructor declaration;
    public final TypeParameterType parameter;
    public final JavaType rawInfo;

    public ErasedUpperBoundComputer(AboutScreenBindingBase contextValue, TypeParameterType typeParameter, IdHolder idHolder, TypeConstructor typeConstructor, JavaType javaType)
    {
        context = contextValue;
        parameter = typeParameter;
        baseType = idHolder;
        declaration = typeConstructor;
        rawInfo = javaType;
    }

    @Override
    public Object invoke()
    {
        UpperBoundEraser upperBoundEraser = context.upperBoundEraser;
        Object obj = declaration;
        ClassifierDescriptor classifierDescriptor = ((TypeConstructor) (obj)).getDeclarationDescriptor();
        if(classifierDescriptor != null)
            obj = classifierDescriptor.getDefaultType();
        else
            obj = null;
        obj = baseType.withDefaultType(((SimpleType) (obj)));
        // The cast requires rawInfo to also be a CategoryParams; any other JavaType throws
        // ClassCastException here.
        obj = ((IdHolder) (obj)).markIsRaw(((CategoryParams) rawInfo).isRaw());
        return upperBoundEraser.getErasedUpperBound(parameter, ((IdHolder) (obj)));
    }
}
