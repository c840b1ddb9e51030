/*
 * Spring Data derives from the method name a lookup of one Funcionario by its usuarioId property,
 * returning an empty Optional when there is no match.
 */
package br.org.bratelix.websupport.repository;

import br.org.bratelix.websupport.model.domain.Funcionario;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface FuncionarioRepository extends JpaRepository<Funcionario, String> {

    Optional<Funcionario> findByUsuarioId(String usuarioId);
}
