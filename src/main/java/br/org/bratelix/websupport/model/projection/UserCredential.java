/*
 * Getter-only projection of five String values, read by property name.
 */
package br.org.bratelix.websupport.model.projection;

public interface UserCredential {

    String getInscricao();

    String getCPF();

    String getMatricula();

    String getNome();

    String getSenha();
}
