/*
 * Rewrites selected NBT classes as they load, and returns the bytes of any other class untouched.
 * For the five tag classes, the whole toString body is replaced by a static call to
 * MethodHooks.toString with the instance. For JsonToNBT, a call to MethodHooks.tryParseTag is put
 * at the start of the parse method; a non-null result is returned at once, and null lets the
 * existing body run. Each helper sets an AtomicBoolean when its target method is found, and
 * returns the input array itself when it is not.
 */
package com.renlara.nbtjsonfix.coremod;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public final class ASMTransformer implements IClassTransformer {
    @Override
    public byte[] transform(final String name, final String transformedName, final byte[] basicClass) {
        final byte[] transformedClass;

        // Matches on transformedName, the remapped readable name, rather than on name.
        switch (transformedName) {
            case "net.minecraft.nbt.NBTTagCompound":
            case "net.minecraft.nbt.NBTTagList":
            case "net.minecraft.nbt.NBTTagByteArray":
            case "net.minecraft.nbt.NBTTagIntArray":
            case "net.minecraft.nbt.NBTTagString":
                transformedClass = transformNbtToString(basicClass);
                break;
            case "net.minecraft.nbt.JsonToNBT":
                transformedClass = transformJsonToNBT(basicClass);
                break;
            default:
                return basicClass;
        }

        // Compares references, because a helper hands back basicClass itself when it rewrote
        // nothing.
        if (basicClass == transformedClass)
            CoreMod.LOGGER.warn("{} can't be transformed", transformedName);
        else
            CoreMod.LOGGER.info("{} transformed", transformedName);

        return transformedClass;
    }

    // toString() -> MethodHooks.toString(this)
    private static byte[] transformNbtToString(final byte[] basicClass) {
        // A mutable flag the anonymous visitor can set; it is read only after accept returns.
        final AtomicBoolean transformed = new AtomicBoolean();
        // With flags 0 nothing is computed automatically, so the new body sets its maxs by hand
        // and needs no frames because it has no branches.
        final ClassWriter classWriter = new ClassWriter(0);

        new ClassReader(basicClass).accept(new ClassVisitor(Opcodes.ASM5, classWriter) {
            String className;

            @Override
            public void visit(final int version, final int access, final String name, final String signature, final String superName, final String[] interfaces) {
                // The internal name is saved to build the hook descriptor with the exact receiver
                // type, e.g. (Lnet/minecraft/nbt/NBTTagList;)Ljava/lang/String;.
                this.className = name;
                super.visit(version, access, name, signature, superName, interfaces);
            }

            @Override
            public MethodVisitor visitMethod(final int access, final String name, final String desc, final String signature, final String[] exceptions) {
                final MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                // Only the no-argument, String-returning toString is replaced; every other method
                // is copied unchanged.
                if (!name.equals("toString") || !desc.equals("()Ljava/lang/String;"))
                    return mv;

                // Writes the new body straight to the writer: load this, call the hook, return its
                // result.
                mv.visitCode();
                mv.visitVarInsn(Opcodes.ALOAD, 0);
                mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/renlara/nbtjsonfix/coremod/MethodHooks", "toString", "(L" + this.className + ";)Ljava/lang/String;", false);
                mv.visitInsn(Opcodes.ARETURN);
                // One stack slot for the reference and one local for this are enough.
                mv.visitMaxs(1, 1);
                mv.visitEnd();

                transformed.set(true);
                // The original method body is discarded
                return new MethodVisitor(Opcodes.ASM5) {
                };
            }
        }, 0);

        // When no toString is found, the original bytes go back and transform logs a warning.
        return transformed.get() ? classWriter.toByteArray() : basicClass;
    }

    // func_150315_a(String): try MethodHooks.tryParseTag first, fall back to the original parser on null
    private static byte[] transformJsonToNBT(final byte[] basicClass) {
        final AtomicBoolean transformed = new AtomicBoolean();
        final ClassReader classReader = new ClassReader(basicClass);
        // Passing the reader lets unchanged methods be copied; COMPUTE_FRAMES rebuilds stack map
        // frames for the new IFNULL jump target.
        final ClassWriter classWriter = new ClassWriter(classReader, ClassWriter.COMPUTE_FRAMES);

        // SKIP_FRAMES drops the input frames, because COMPUTE_FRAMES recomputes them.
        classReader.accept(new ClassVisitor(Opcodes.ASM5, classWriter) {
            @Override
            public MethodVisitor visitMethod(final int access, final String name, final String desc, final String signature, final String[] exceptions) {
                final MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
                if (!name.equals("func_150315_a") || !desc.equals("(Ljava/lang/String;)Lnet/minecraft/nbt/NBTBase;"))
                    return mv;

                return new MethodVisitor(Opcodes.ASM5, mv) {
                    @Override
                    public void visitCode() {
                        // Inserting in visitCode makes the hook run before any original
                        // instruction.
                        super.visitCode();

                        final Label oldParserLabel = new Label();

                        // Passes local slot 0 to the hook as its String argument.
                        this.visitVarInsn(Opcodes.ALOAD, 0);
                        this.visitMethodInsn(Opcodes.INVOKESTATIC, "com/renlara/nbtjsonfix/coremod/MethodHooks", "tryParseTag", "(Ljava/lang/String;)Lnet/minecraft/nbt/NBTBase;", false);
                        // The copy lets the non-null case be returned after IFNULL consumes the
                        // other.
                        this.visitInsn(Opcodes.DUP);

                        // if null, continue with the original parser
                        this.visitJumpInsn(Opcodes.IFNULL, oldParserLabel);
                        // A non-null result is returned, and the original parser is skipped.
                        this.visitInsn(Opcodes.ARETURN);
                        this.visitLabel(oldParserLabel);
                        // end-if

                        transformed.set(true);
                    }
                };
            }
        }, ClassReader.SKIP_FRAMES);

        // Without a matching method, the unchanged input is returned.
        return transformed.get() ? classWriter.toByteArray() : basicClass;
    }
}
