/*
 * Looks up one sign-in by CPF with a single native query over the employee, entity and web-user
 * tables. The row is returned as a UserCredential projection.
 */
package br.org.bratelix.websupport.repository;

import br.org.bratelix.websupport.model.domain.Usuario;
import br.org.bratelix.websupport.model.projection.UserCredential;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Credentials of the employees who may sign in: identity from CS_ENTIDADE, password from
 * WEB_USUARIO.
 */
public interface UserRepository extends JpaRepository<Usuario, String> {

    /**
     * The inner joins mean that a CPF lacking an employee row or a WEB_USUARIO row yields an empty
     * Optional. The column aliases must match the projection's property names.
     */
    @Query(value = "SELECT F.NUM_INSCRICAO AS inscricao, E.CPF AS CPF, F.NUM_MATRICULA AS matricula, E.NOME AS nome, U.SENHA AS senha" +
            " FROM dbo.CS_FUNCIONARIO F INNER JOIN dbo.CS_ENTIDADE E ON E.COD_ENTID = F.COD_ENTID" +
            " INNER JOIN dbo.WEB_USUARIO U ON U.NUM_MATRICULA = F.NUM_MATRICULA WHERE E.CPF = :cpf", nativeQuery = true)
    Optional<UserCredential> findByCPF(String cpf);
}
